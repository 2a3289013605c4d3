// Stands in for PullToRefresh's ILoadingLayout (com.handmark.pulltorefresh.library): a small
// replacement written for this project. The labels the header and footer show.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
