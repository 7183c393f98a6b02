/*
 * Callbacks that AppUtils.animateView fires when a view's press animation starts and ends.
 */
package callbacks;

public interface HomeItemListener {
    void onAnimationStart();
    void onAnimationEnd();
}
