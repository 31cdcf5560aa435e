/*
 * Handles pull-to-refresh on InviteAwardActivity's two-tab list, 20 rows per page. A pull-down
 * asks for page 1 of both lists, and a pull-up asks for the next page of the current tab or posts
 * a no-more-data runnable to the list. The activity holds the shared state: currentTab, friendPage
 * as the page counter for both tabs, and rewardPage as the computed page count.
 */
package com.bribero.kaicaibao;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.lidroid.xutils.http.RequestParams;

class InviteAwardRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final InviteAwardActivity activity;

    InviteAwardRefreshListener(InviteAwardActivity activity) {
        this.activity = activity;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // This uses its own xUtilsPost rather than activity.httpPost, and sends the same params
        // object to both URLs, told apart by the tags "award" and "friend".
        xUtilsPost httpPost = new xUtilsPost();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", "1");
        params.addBodyParameter("pageShow", "20");
        httpPost.postWithTag(HttpModel.getRewardUrl, params, activity, "award");
        httpPost.postWithTag(HttpModel.invitedFriendsUrl, params, activity, "friend");
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (activity.currentTab == 0) {
            // The counter is advanced before the check, so friendPage is the page being asked for.
            // With 45 rows, two pulls ask for pages 2 and 3, and the next one finds 4 > 3.
            activity.friendPage++;
            try {
                // Page count is (total + 19) / 20, so 45 rows gives 3 pages and 40 rows 2. A missing
                // or non-numeric total falls back to one page.
                int total = Integer.parseInt(activity.friendData.getTotalNum());
                activity.rewardPage = (total + 19) / 20;
            } catch (Exception e) {
                activity.rewardPage = 1;
            }
            if (activity.friendPage <= activity.rewardPage) {
                RequestParams params = new RequestParams();
                params.addBodyParameter("page", activity.friendPage + "");
                params.addBodyParameter("pageShow", "20");
                activity.httpPost.postWithTag(HttpModel.invitedFriendsUrl, params, activity, "page");
            } else {
                activity.listView.post(new InviteAwardNoMoreRunnable(this));
            }
        }

        // This is a separate if, but neither block changes currentTab, so at most one block runs.
        // A tab value other than 0 or 1 does nothing.
        if (activity.currentTab == 1) {
            activity.friendPage++;
            try {
                // This tab reads its total from rewardData.getCount(), then applies the same
                // 20-row formula and one-page fallback.
                int total = Integer.parseInt(activity.rewardData.getCount());
                activity.rewardPage = (total + 19) / 20;
            } catch (Exception e) {
                activity.rewardPage = 1;
            }
            if (activity.friendPage <= activity.rewardPage) {
                RequestParams params = new RequestParams();
                params.addBodyParameter("page", activity.friendPage + "");
                params.addBodyParameter("pageShow", "20");
                activity.httpPost.postWithTag(HttpModel.getRewardUrl, params, activity, "page");
            } else {
                activity.listView.post(new InviteFriendNoMoreRunnable(this));
            }
        }
    }
}
