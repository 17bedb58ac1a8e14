// Stand-in for the ad SDK's image request (adsdk.lib.common.offer.image): a kind and a URL.
package adsdk.lib.common.offer.image;

public class ImageRequest {
    public final int type;
    public final String url;

    public ImageRequest(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
