package com.melrelix.live.store.ui;

/**
 * The detail of one store app, given by the extra "app": the dialog of AppStubDetailActivity under
 * the name that the game dialog starts.
 */
public class AppDetailActivity extends AppStubDetailActivity {
}
