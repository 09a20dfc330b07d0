/*
 * Drives UnityBridgeActivity through the methods the game calls and checks each answer by the last
 * message UnityPlayer recorded: an array of receiver object, method and argument. Each test
 * launches its own activity. Answers posted to the main looper are checked only after the test has
 * idled that looper, or has waited with AdTests' idle helpers.
 */
package com.qq.gh.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brilavan.ad.common.AdTests;
import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.game.GameEvent;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game's calls through the launcher reach the SDK, and the answers come back to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityBridgeActivityTest {

    /**
     * setup() runs create, start and resume, so the bridge is live before a test calls it.
     */
    private static UnityBridgeActivity launch() {
        return Robolectric.buildActivity(UnityBridgeActivity.class).setup().get();
    }

    /**
     * Reads only the newest message, so each test checks what its own call produced last; with
     * nothing sent yet, get(-1) throws.
     */
    private static String[] lastMessage() {
        List<String[]> sent = UnityPlayer.sentMessages();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void anAdThatIsNotReadyComesBackToTheGameAsAFailedResult() {
        UnityBridgeActivity game = launch();
        assertFalse(game.isAdReady("video"));

        game.openAd("video");
        // The answer is read only after the main looper has run what the call posted.
        shadowOf(Looper.getMainLooper()).idle();

        // The third element is one #-separated argument: the position name, false, 0, then empty
        // fields.
        assertArrayEquals(new String[]{"ADManager", "VideoCallBack", "video#false#0###"}, lastMessage());
    }

    @Test
    public void aPayGoesToTheChannelAndItsUnpaidAnswerComesBackToTheGame() {
        UnityBridgeActivity game = launch();

        game.orderPay(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[]{"PayManager", "PayCheckCallBack", "1#Payfail#"}, lastMessage());
        // After the unpaid answer the pay list is empty.
        assertArrayEquals(new int[0], game.GetPayList());
    }

    @Test
    public void eventBusDeliversAGameEventToTheActivity() {
        launch();

        // No looper idling follows the post, so the activity's answer is checked straight after
        // it.
        EventBus.getDefault().post(new GameEvent(0, true));

        assertArrayEquals(new String[]{"SocialManager", "LoginCallBack", "true"}, lastMessage());
    }

    @Test
    public void theShippedAdConfigIsTheGames() {
        assertTrue(launch().isAdTypeExist("video"));
    }

    @Test
    public void aConfiguredPositionIsReadyByItselfOpensAndLoadsAgain() {
        UnityBridgeActivity game = launch();
        // Waits for the position to load on its own; the test makes no call that asks for it.
        AdTests.idleUntil(() -> game.isAdReady("m_plaque_video"));

        game.openAd("m_plaque_video");
        AdTests.idle();

        // Only the position name and its true flag are checked; the fields after them are not.
        assertTrue(lastMessage()[2].startsWith("m_plaque_video#true#"));
        // The second wait shows that opening the ad started a new load that made the position
        // ready again.
        AdTests.idleUntil(() -> game.isAdReady("m_plaque_video"));
        assertTrue(game.isAdReady("m_plaque_video"));
    }

    @Test
    public void aGameConfigAnswerFromTheCoresCacheComesBackToTheGame() throws Exception {
        UnityBridgeActivity game = launch();
        // Writes a cached GameParam1 entry into the core's files directory before the call, so
        // initGameConfig has a cached answer.
        Files.write(new File(CoreManager.getInstance().getApplication().getFilesDir(), "VigamePrefs.xml").toPath(),
                "<prefs><GameParam1>{}</GameParam1></prefs>".getBytes(StandardCharsets.UTF_8));

        game.initGameConfig(1);
        shadowOf(Looper.getMainLooper()).idle();

        // With that cached entry present, the callback's argument is 0.
        assertArrayEquals(new String[]{"CoreManager", "GetGameConfigCallBack", "0"}, lastMessage());
    }

    @Test
    public void backOpensTheExitDialog() {
        UnityBridgeActivity game = launch();
        // Robolectric's package manager answers only an icon it was given: it gets the app's own.
        PackageManager pm = game.getPackageManager();
        shadowOf(pm).setApplicationIcon(game.getPackageName(), game.getApplicationInfo().loadUnbadgedIcon(pm));

        game.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog Robolectric recorded is taken as the exit dialog and is then
        // identified by its text.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertNotNull(AdTests.findText(exit.getWindow().getDecorView(), "Are you sure to exit?"));
    }
}
