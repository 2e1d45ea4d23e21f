/*
 * Stand-in for the maker's UI kit loading-switch state (com.heytap.nearx.uikit.internal.widget.NearLoadingSwitchPropertyBean),
 * which is not served: what a NearLoadingSwitchDelegate draws from. The kit's callers hand it on without
 * reading a member of it.
 */
package com.heytap.nearx.uikit.internal.widget;

public class NearLoadingSwitchPropertyBean {
}
