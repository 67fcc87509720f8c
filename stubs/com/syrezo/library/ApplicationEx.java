/*
 * Stand-in for the maker's library com.syrezo.library, which can't be had: the library's
 * Application base, which TurningApp extends.
 */
package com.syrezo.library;

import android.app.Application;

public class ApplicationEx extends Application {
}
