// Stand-in for gyf's ImmersionBar under its obfuscated name com.gyf.immersionbar.j; all members come from ImmersionBar.
package com.gyf.immersionbar;

public class j extends ImmersionBar {

    private j() {
        super(null);
    }
}
