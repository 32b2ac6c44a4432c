package recognizing.images.based.entity;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.App;

/**
 * This build's channel (the store it is published in).
 */
public final class ChannelIdConfig {

    private ChannelIdConfig() {
    }

    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
