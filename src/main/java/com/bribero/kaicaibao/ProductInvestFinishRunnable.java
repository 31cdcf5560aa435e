/*
 * Closes ProductInvestActivity when run, so the close can be posted to a Handler or view.
 */
package com.bribero.kaicaibao;

class ProductInvestFinishRunnable implements Runnable {
    final ProductInvestActivity activity;

    ProductInvestFinishRunnable(ProductInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
