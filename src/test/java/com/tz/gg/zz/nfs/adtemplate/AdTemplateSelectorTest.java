/*
 * Checks AdTemplateSelector's type-to-adapter mapping and the layouts of the three native ad
 * templates. templateClassFor returns a Kotlin class, which JvmClassMappingKt converts so it can
 * be compared with Java classes. Each template is prepared in an AppCompat-themed context with a
 * fresh parent, then its title, clickable views and container are checked against its root.
 */
package com.tz.gg.zz.nfs.adtemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tz.gg.newsfeed.adapter.AdFeedAdapter;
import com.vellafen.admodule.render.template.BaseNativeTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Each of the three ad template types picks its own adapter (type 2 the video one), and each
 * template renders its layout with a title inside it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTemplateSelectorTest {

    /**
     * The templates inflate with this AppCompat-themed context rather than the bare application.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void picksEachTemplateAndEachRenders() {
        AdTemplateSelector selector = AdTemplateSelector.INSTANCE;
        // getJavaClass turns the KClass into a Class so assertSame compares the same objects.
        assertSame(AdFeedAdapter.MediaPFeedAdapter.class, JvmClassMappingKt.getJavaClass(selector.templateClassFor(1)));
        assertSame(AdFeedAdapter.MediaVFeedAdapter.class, JvmClassMappingKt.getJavaClass(selector.templateClassFor(2)));
        assertSame(AdFeedAdapter.ImageTextFeedAdapter.class, JvmClassMappingKt.getJavaClass(selector.templateClassFor(3)));

        for (BaseNativeTemplate template : new BaseNativeTemplate[]{
                new MediaPAdTemplate(), new MediaVAdTemplate(), new ImageTextAdTemplate()}) {
            // Each template must be prepared before any of its views are read.
            template.prepare(context, new FrameLayout(context));
            assertSame(template.getRoot(), template.getTitleView().getParent());
            // At least one of the title or the description is among the clickable views.
            assertTrue(template.getClickableViews().contains(template.getTitleView())
                    || template.getClickableViews().contains(template.getDescriptionView()));
            // The container sits directly under the root, like the title.
            assertEquals(template.getRoot(), template.getContainer().getParent());
        }
    }
}
