package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the support library's Fragment, which ARouter 1.5.2 (arouter-api) tests a fragment route's
 * instance against. The build's fragments are AndroidX ones, so no instance is one of these; the class only has
 * to exist for that test.
 */
public class Fragment {
    public void setArguments(Bundle args) {
    }
}
