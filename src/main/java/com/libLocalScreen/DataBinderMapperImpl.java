/*
 * Hands the parent mapper this module's one binding layout: its resource id, its name and a
 * constructor reference for FragmentUnlockRedpacketBindingImpl.
 */
package com.libLocalScreen;

import j.redpacket.unlock.FragmentUnlockRedpacketBindingImpl;

/**
 * The data-binding mapper of com.libLocalScreen: its one binding layout, fragment_unlock_redpacket.
 */
public class DataBinderMapperImpl extends com.vellafen.api.DataBinderMapperImpl {
  public DataBinderMapperImpl() {
    super(R.layout.fragment_unlock_redpacket, "fragment_unlock_redpacket",
        FragmentUnlockRedpacketBindingImpl::new);
  }
}
