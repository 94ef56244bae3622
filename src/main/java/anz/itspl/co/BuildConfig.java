package anz.itspl.co;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
