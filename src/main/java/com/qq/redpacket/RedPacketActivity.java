package com.qq.redpacket;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.brilavan.game.GameHelper;

import j.redpacket.unlock.RedPacketUnlockFragment;

/**
 * The red-packet unlock page's host: it shows RedPacketUnlockFragment with the intent's extras as
 * its arguments, and holds the game helper the fragment sets up.
 */
public class RedPacketActivity extends FragmentActivity {

    public GameHelper gameHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameHelper = new GameHelper(this);
        if (savedInstanceState == null) {
            RedPacketUnlockFragment fragment = RedPacketUnlockFragment.newInstance();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commitNow();
        }
    }
}
