package com.common.v5clock;

/**
 * Both arrays are null until assigned, and V5Clock reads them on every redraw.
 */
public class ClockImages {
	
// view ids of the time digit slots, in display order
public static int[] slotIds;

// drawable ids of the digit images, indexed by digit value
public static int[] digitImages;

}
