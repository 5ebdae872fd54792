/*
 * Android activity whose empty body leaves all behavior to Capacitor's BridgeActivity.
 */
package com.brideno.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
