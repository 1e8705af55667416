package com.common.v5clock;

import com.milarix.launcher.R;

/**
 * Image slots and digit images that V5Clock reads on every redraw.
 */
public class ClockImages {
	
// view ids of the time digit slots, in display order
public static int[] slotIds = { R.id.lq_v5clock_hour_hight, R.id.lq_v5clock_hour_low,
		R.id.lq_v5clock_minute_hight, R.id.lq_v5clock_minute_low };

// drawable ids of the digit images, indexed by digit value
public static int[] digitImages = { R.drawable.lq_v5clock_time_0, R.drawable.lq_v5clock_time_1,
		R.drawable.lq_v5clock_time_2, R.drawable.lq_v5clock_time_3, R.drawable.lq_v5clock_time_4,
		R.drawable.lq_v5clock_time_5, R.drawable.lq_v5clock_time_6, R.drawable.lq_v5clock_time_7,
		R.drawable.lq_v5clock_time_8, R.drawable.lq_v5clock_time_9 };

}
