// Stand-in for timelinestepview's OrientationShowType: how the step list is laid out.
package com.joketng.timelinestepview;

public enum OrientationShowType {
    CENTER_VERTICAL
}
