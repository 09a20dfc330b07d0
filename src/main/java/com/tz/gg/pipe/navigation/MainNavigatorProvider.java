/*
 * Declares a source from which callers obtain the MainNavigator to use.
 */
package com.tz.gg.pipe.navigation;

/**
 * 提供回到首页操作应该,实现目标
 */
public interface MainNavigatorProvider {

    MainNavigator getNavigator();
}
