/*
 * Empty abstract base; subclasses inherit only the FragmentReadyListener contract.
 */
package com.tz.gg.newsfeed;

public abstract class BaseAdComponent implements FragmentReadyListener {

}
