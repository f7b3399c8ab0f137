// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): states of a refresh layout.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
