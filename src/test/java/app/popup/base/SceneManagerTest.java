/*
 * Installs one extra package so there is a background app, then walks the eight scene positions
 * through SceneManager and checks each provider's data and its three tasks. It checks the order of
 * the type-one ids. Finally it runs the first task of scene 5 and of scene 13 as blocking
 * coroutines and reads the texts those tasks write back into the scene data.
 */
package app.popup.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.popup.model.PopupScenesData;
import app.popup.model.PopupScenesTask;
import app.popup.model.PopupScenesTasksKt;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1 (scenes): the 8 scene providers stand by position with their texts and three tasks; a
 * first task closes the background apps through AppProcessManager and writes the result text.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneManagerTest {

    /**
     * PopupScenesTasksKt.task is a suspend function, so runBlocking drives it to completion on the
     * test thread before the scene data is read.
     */
    private static void runTask(PopupScenesTask task) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> PopupScenesTasksKt.task(task, cont));
    }

    @Test
    public void theEightProvidersGiveTextsAndTasks() throws InterruptedException {
        // Without an installed package there is nothing to close, and the count in the result text
        // below would be 0 instead of 1.
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.game";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);

        SceneManager manager = SceneManager.COMPANION.getInstance();
        // These are the only positions tried; findScene is expected to return a provider for each,
        // since a null would fail at getScenes.
        for (int position : new int[]{1, 2, 5, 7, 13, 14, 15, 17}) {
            SceneProvider provider = manager.findScene(position);
            PopupScenesData data = provider.getScenes();
            assertEquals(position, data.getPosition());
            assertFalse(data.getTitle().isEmpty());
            assertFalse(data.getWarningTitle().toString().isEmpty());
            assertEquals(3, provider.getHeader().getTaskList().size());
        }
        List<Integer> typeOne = manager.getTypeOneIds();
        // The list has a fixed order, 2 before 1, rather than ascending order.
        assertEquals(Arrays.asList(2, 1, 5, 7), typeOne);

        SceneProvider ram = manager.findScene(5);
        // The task writes its result into the provider's scene data, which is why getScenes is
        // read after it.
        runTask(ram.getHeader().getTaskList().get(0));
        assertEquals("已关闭1个后台应用!", ram.getScenes().getLandingDesc().toString());

        // The charge scene's result goes to the description; its success title stays.
        SceneProvider rechargeIn = manager.findScene(13);
        runTask(rechargeIn.getHeader().getTaskList().get(0));
        assertEquals("充电加速成功!", rechargeIn.getScenes().getLandingTitle().toString());
        assertEquals(true, rechargeIn.getScenes().getLandingDesc().toString().startsWith("已关闭1个后台应用!"));
    }
}
