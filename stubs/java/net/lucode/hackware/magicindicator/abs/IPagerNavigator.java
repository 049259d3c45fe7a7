package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry serves:
 * what a MagicIndicator shows (a View) and tells of page changes.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
