/*
 * Lets a screen be told to reload its banner ads, as AppUtils.handlePurchase does.
 */
package listeners;

public interface OnHomeResumeListener {
    void refreshBannerAds();
}
