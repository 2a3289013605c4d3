// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here):
// the SDK's settings at its start; the app passes none, so the defaults hold.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
