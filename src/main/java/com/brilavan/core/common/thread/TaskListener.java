package com.brilavan.core.common.thread;

/**
 * onTaskStart fires before doWork. onTaskFinish fires only when doWork returns normally.
 */
public interface TaskListener { //任务监听器
	void onTaskFinish(Task task); //任务执行结束时

	void onTaskStart(Task task); //任务开始执行时
}
