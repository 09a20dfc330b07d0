/*
 * Typed access to the summary page's views, found once by id on the inflated root, which is passed
 * to ViewLookupBinding. There is no tag check and no variable, so page code fills the views
 * itself.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import com.vellafen.openlib.R;
import com.vellafen.openlib.widget.BiTileLayout;

/**
 * The views of open_fragment_scene_summary.
 */
public class SceneSummaryBinding extends ViewLookupBinding {

  public final ImageView closeButton;
  public final Button nextButton;
  /**
   * Typed as a plain View, so any view class with this id fits.
   */
  public final View container;
  public final ImageView headerPic;
  public final TextView titleView;
  public final TextView subTitleView;
  public final BiTileLayout infoTile1;
  public final BiTileLayout infoTile2;
  public final BiTileLayout infoTile3;

  private SceneSummaryBinding(View root) {
    super(root);
    closeButton = root.findViewById(R.id.summary_close_iv);
    nextButton = root.findViewById(R.id.summary_next_btn);
    container = root.findViewById(R.id.summary_container);
    headerPic = root.findViewById(R.id.summary_header_iv);
    titleView = root.findViewById(R.id.summary_title_tv);
    subTitleView = root.findViewById(R.id.summary_subtitle_tv);
    // The three tiles are separate fields for three ids, not a list.
    infoTile1 = root.findViewById(R.id.summary_info_tile1);
    infoTile2 = root.findViewById(R.id.summary_info_tile2);
    infoTile3 = root.findViewById(R.id.summary_info_tile3);
  }

  public static SceneSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the inflater returns parent itself, which then becomes the root
    // the views are looked up from.
    return new SceneSummaryBinding(
        inflater.inflate(R.layout.open_fragment_scene_summary, parent, attachToParent));
  }
}
