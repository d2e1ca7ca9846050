// Stand-in for zhpan viewpager indicator (not served here): the shapes an IndicatorView draws its sliders with.
package com.zhpan.indicator.enums;

public interface IndicatorStyle {
    int CIRCLE = 0;
    int DASH = 2;
    int ROUND_RECT = 4;
}
