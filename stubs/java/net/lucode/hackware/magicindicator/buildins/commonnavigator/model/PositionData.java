package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator), which no registry serves:
 * where one title lies in the navigator.
 */
public class PositionData {
    public final int left;
    public final int right;

    public PositionData(int left, int right) {
        this.left = left;
        this.right = right;
    }
}
