/*
 * Opens HelpCenterShowActivity for a tapped row and passes, as the "url" extra, the URL of the
 * helpData entry at the same position. Row positions must therefore line up with that list's
 * indexes.
 */
package com.bribero.kaicaibao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HelpHelpItemClickListener implements AdapterView.OnItemClickListener {
    final HelpHelpActivity activity;

    HelpHelpItemClickListener(HelpHelpActivity helpHelpActivity) {
        this.activity = helpHelpActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, HelpCenterShowActivity.class);
        intent.putExtra("url", this.activity.helpData.getData().get(position).getUrl());
        this.activity.startActivity(intent);
    }
}
