package com.cybedor.konka.activity.train;

// Exposed to the page scripts under the name "JSListner".
class JsBridge {

    final TrainDetailsActivity activity;

    public JsBridge(TrainDetailsActivity activity) {
        this.activity = activity;
    }

}
