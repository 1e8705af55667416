// Stand-in for Umeng update (no artifact served): a found update; the stand-in never finds one.
package com.umeng.update;

public class UpdateResponse {
}
