/*
 * Computes grid geometry for cell layouts: cell sizes are read lazily from dimension resources,
 * and counts, gaps and paddings are derived from a screen size. computeLayout and
 * computeLayoutWithCount write their counts, gaps and offsets into static fields. calculateSpan,
 * getCellPositionX/Y and getCellScreenPosition read those fields, so they reflect the latest of
 * those two calls. Until one runs, they use a 4x4 grid with no gaps or offsets. The two Fitting
 * variants only return their results and leave the static fields as they are.
 */
package com.milarix.launcherframework.utils;

import android.content.Context;
import android.content.res.Resources;

import com.milarix.launcherframework.R;
import com.milarix.launcherframework.config.LauncherConfig;
import com.milarix.uiengine.backends.android.UIAndroidHelper;
import com.milarix.uiengine.widgets.celllayout.CellLayout;

/**
 * A class for computing the layout of CellLayout
 */
public class CellLayoutUtils {
	/**
	 * Plain result holder; every compute method sets left and right padding to one value and top
	 * and bottom padding to another.
	 */
	public static class CellLayoutAttrs {
		/** 屏幕宽度 */
		public int totalWidth;
		/** 屏幕高度 */
		public int totalHeight;

		/** 单元格数量(X) */
		public int cellCountX;
		/** 单元格数量(Y) */
		public int cellCountY;

		/** 左内间距 */
		public int paddingLeft;
		/** 右内间距 */
		public int paddingRight;
		/** 顶部内间距 */
		public int paddingTop;
		/** 底部内间距 */
		public int paddingBottom;
		/** 单元格X方向间隔 */
		public int gapX;
		/** 单元格Y方向间隔 */
		public int gapY;
	}

	/**
	 * -1 marks a size not yet read. Each loader fills width and height together, so reading either
	 * one loads both.
	 */
	private static int workspaceCellWidth = -1;
	private static int workspaceCellHeight = -1;
	private static int drawerCellWidth = -1;
	private static int drawerCellHeight = -1;
	private static int workspaceWidgetCellWidth = -1;
	private static int workspaceWidgetCellHeight = -1;
	private static int halfDrawerCellWidth = -1;
	private static int halfDrawerCellHeight = -1;
	private static int halfDrawerWidgetCellWidth = -1;
	private static int halfDrawerWidgetCellHeight = -1;

	/**
	 * gapX or gapY set to -1 makes the position methods treat cells as touching with no offset.
	 * The compute methods overwrite all six fields, except that the Fitting variants leave them
	 * alone.
	 */
	private static int gapX = 0;
	private static int gapY = 0;
	private static int countX = 4;
	private static int countY = 4;
	private static int offsetX = 0;
	private static int offsetY = 0;

	/**
	 * Converts a pixel size to a span in cells, using the smaller of the two cell-1 positions as
	 * the unit. Example: offsetX 5, cell width 80, gapX 10 gives getCellPositionX(1) = 5 + 90 - 5
	 * = 90. If Y gives 100, the unit is 90, so a width of 200 gives ceil(2.22) = 3, capped at
	 * countX. A null result gets a new array; otherwise the given array is filled and returned.
	 */
	public static int[] calculateSpan(Resources resources, int width, int height, int[] result) {

		int actualWidth = getCellPositionX(1);
		int actualHeight = getCellPositionY(1);
		int smallerSize = Math.min(actualWidth, actualHeight);

		// Get estimate based on size
		int spanX = (int) Math.ceil((float) width / smallerSize);
		int spanY = (int) Math.ceil((float) height / smallerSize);

		if (spanX > countX) {
			spanX = countX;
		}

		if (spanY > countY) {
			spanY = countY;
		}

		if (result == null) {
			return new int[] { spanX, spanY };
		}
		result[0] = spanX;
		result[1] = spanY;
		return result;
	}

	public static int getWorkspaceCellWidth() {
		if (workspaceCellWidth == -1) {
			loadWorkspaceCellSize();
		}
		return workspaceCellWidth;
	}

	public static int getWorkspaceCellHeight() {
		if (workspaceCellHeight == -1) {
			loadWorkspaceCellSize();
		}
		return workspaceCellHeight;
	}

	public static int getDrawerCellWidth() {
		if (drawerCellWidth == -1) {
			loadDrawerCellSize();
		}
		return drawerCellWidth;
	}

	public static int getDrawerCellHeight() {
		if (drawerCellHeight == -1) {
			loadDrawerCellSize();
		}
		return drawerCellHeight;
	}

	public static int getWorkspaceWidgetCellWidth() {
		if (workspaceWidgetCellWidth == -1) {
			loadWidgetCellSize();
		}
		return workspaceWidgetCellWidth;
	}

	public static int getWorkspaceWidgetCellHeight() {
		if (workspaceWidgetCellHeight == -1) {
			loadWidgetCellSize();
		}
		return workspaceWidgetCellHeight;
	}

	public static int getHalfDrawerCellWidth() {
		if (halfDrawerCellWidth == -1) {
			loadHalfDrawerCellSize();
		}
		return halfDrawerCellWidth;
	}

	public static int getHalfDrawerCellHeight() {
		if (halfDrawerCellHeight == -1) {
			loadHalfDrawerCellSize();
		}
		return halfDrawerCellHeight;
	}

	public static int getOffsetX() {
		return offsetX;
	}

	public static int getOffsetY() {
		return offsetY;
	}

	public static int getCountX() {
		return countX;
	}

	public static int getCountY() {
		return countY;
	}

	/**
	 * Returns the midpoint of the gap before cell cellX. Example: offsetX 12, width 80, gapX 20,
	 * cellX 2 gives 12 + 100 * 2 - 10 = 202.
	 */
	public static int getCellPositionX(int cellX) {
		if (gapX == -1) {
			// layout without gaps
			return getWorkspaceCellWidth() * cellX;
		}
		return offsetX + (getWorkspaceCellWidth() + gapX) * cellX - gapX / 2;
	}

	/**
	 * Same rule as getCellPositionX on the vertical axis, with offsetY, cell height and gapY.
	 */
	public static int getCellPositionY(int cellY) {
		if (gapY == -1) {
			// layout without gaps
			return getWorkspaceCellHeight() * cellY;
		}
		return offsetY + (getWorkspaceCellHeight() + gapY) * cellY - gapY / 2;
	}

	/**
	 * Returns the same cached value as getWorkspaceWidgetCellWidth.
	 */
	public static int getWorkspaceWidgetCellWidthAlt() {
		if (workspaceWidgetCellWidth == -1) {
			loadWidgetCellSize();
		}
		return workspaceWidgetCellWidth;
	}

	public static int getWorkspaceWidgetCellHeightAlt() {
		if (workspaceWidgetCellHeight == -1) {
			loadWidgetCellSize();
		}
		return workspaceWidgetCellHeight;
	}

	/**
	 * getDimension returns pixels as a float, and the cast truncates them, so 80.7 becomes 80.
	 */
	private static void loadWidgetCellSize() {
		Resources resources = UIAndroidHelper.getContext().getResources();
		workspaceWidgetCellWidth = (int) resources.getDimension(R.dimen.lf_workspace_widget_cell_width);
		workspaceWidgetCellHeight = (int) resources.getDimension(R.dimen.lf_workspace_widget_cell_height);
	}

	private static void loadWorkspaceCellSize() {
		Resources resources = UIAndroidHelper.getContext().getResources();
		workspaceCellWidth = (int) resources.getDimension(R.dimen.lf_workspace_cell_width);
		workspaceCellHeight = (int) resources.getDimension(R.dimen.lf_workspace_cell_height);
	}

	private static void loadDrawerCellSize() {
		Resources resources = UIAndroidHelper.getContext().getResources();
		drawerCellWidth = (int) resources.getDimension(R.dimen.lf_drawer_cell_width);
		drawerCellHeight = (int) resources.getDimension(R.dimen.lf_drawer_cell_height);
	}

	private static void loadHalfDrawerCellSize() {
		Resources resources = UIAndroidHelper.getContext().getResources();
		halfDrawerCellWidth = (int) resources.getDimension(R.dimen.lf_half_drawer_cell_width);
		halfDrawerCellHeight = (int) resources.getDimension(R.dimen.lf_half_drawer_cell_height);
	}

	private static void loadHalfDrawerWidgetCellSize() {
		Resources resources = UIAndroidHelper.getContext().getResources();
		halfDrawerWidgetCellWidth = (int) resources.getDimension(R.dimen.lf_half_drawer_widget_cell_width);
		halfDrawerWidgetCellHeight = (int) resources.getDimension(R.dimen.lf_half_drawer_widget_cell_height);
	}

	/**
	 * Leftover space is split into (count - 1) inner gaps plus screenMargin gaps on each side, and
	 * padding is gap * screenMargin. Example: width 480, cellWidth 100, margin 0.5 gives count 4,
	 * leftover 80, divisor 4, gap 20 and padding 10, and 10 + 400 + 60 + 10 = 480.
	 */
	public static CellLayoutAttrs computeLayout(float screenMargin, float width, float height, float cellWidth, float cellHeight) {
		CellLayoutAttrs attr = new CellLayoutAttrs();
		attr.totalWidth = (int) width;
		attr.totalHeight = (int) height;

		int th, tw;

		tw = (int) (width / cellWidth);
		th = (int) (height / cellHeight);

		// The count never drops below the stored countX, so repeated calls can only keep or raise
		// it. When fewer cells fit than that, the leftover is negative and so are the gap and
		// padding.
		if (tw < countX) {
			tw = countX;
		}

		if (th < countY) {
			th = countY;
		}

		countX = tw;
		attr.cellCountX = tw;
		countY = th;
		attr.cellCountY = th;

		// With one cell and margin 0 the divisor is 0. The float result is then infinite or NaN,
		// which casts to Integer.MAX_VALUE or 0.
		float wgap = (width - attr.cellCountX * cellWidth) / (attr.cellCountX + (screenMargin * 2) - 1);
		float hgap = (height - attr.cellCountY * cellHeight) / (attr.cellCountY + (screenMargin * 2) - 1);

		attr.paddingLeft = attr.paddingRight = offsetX = (int) (wgap * screenMargin);
		attr.paddingTop = attr.paddingBottom = offsetY = (int) (hgap * screenMargin);

		attr.gapX = gapX = (int) wgap;
		attr.gapY = gapY = (int) hgap;

		return attr;
	}

	/**
	 * Cell sizes shrink to size/count when count * size would not fit. Example: width 300, cx 4,
	 * cellWidth 100 gives cellWidth 75, leftover 0, and gap and padding 0. The shrunk size is not
	 * returned in the attrs.
	 */
	public static CellLayoutAttrs computeLayoutWithCount(float screenMargin, float width, float height, int cx, int cy, float cellWidth, float cellHeight) {
		CellLayoutAttrs attr = new CellLayoutAttrs();
		attr.totalWidth = (int) width;
		attr.totalHeight = (int) height;

		countX = cx;
		attr.cellCountX = cx;
		countY = cy;
		attr.cellCountY = cy;
		
		if (attr.cellCountX*cellWidth > width) {
			cellWidth = width/attr.cellCountX;
		}
		if (attr.cellCountY*cellHeight > height) {
			cellHeight = height/attr.cellCountY;
		}

		float wgap = (width - attr.cellCountX * cellWidth) / (attr.cellCountX + (screenMargin * 2) - 1);
		float hgap = (height - attr.cellCountY * cellHeight) / (attr.cellCountY + (screenMargin * 2) - 1);

		attr.paddingLeft = attr.paddingRight = offsetX = (int) (wgap * screenMargin);
		attr.paddingTop = attr.paddingBottom = offsetY = (int) (hgap * screenMargin);

		attr.gapX = gapX = (int) wgap;
		attr.gapY = gapY = (int) hgap;

		return attr;
	}

	/**
	 * Uses the same formula as computeLayout but with no minimum count and no static writes. A
	 * cell wider than the width gives count 0 and a divisor of 2 * margin - 1.
	 */
	public static CellLayoutAttrs computeFittingLayout(float screenMargin, float width, float height, float cellWidth, float cellHeight) {
		CellLayoutAttrs attr = new CellLayoutAttrs();
		attr.totalWidth = (int) width;
		attr.totalHeight = (int) height;

		attr.cellCountX = (int) (width / cellWidth);
		attr.cellCountY = (int) (height / cellHeight);

		float wgap = (width - attr.cellCountX * cellWidth) / (attr.cellCountX + (screenMargin * 2) - 1);
		float hgap = (height - attr.cellCountY * cellHeight) / (attr.cellCountY + (screenMargin * 2) - 1);

		attr.paddingLeft = attr.paddingRight = (int) (wgap * screenMargin);
		attr.paddingTop = attr.paddingBottom = (int) (hgap * screenMargin);

		attr.gapX = (int) wgap;
		attr.gapY = (int) hgap;

		return attr;
	}

	/**
	 * Matches computeLayoutWithCount, including the cell shrinking, but changes none of the static
	 * fields.
	 */
	public static CellLayoutAttrs computeFittingLayoutWithCount(float screenMargin, float width, float height, int cx, int cy, float cellWidth,
			float cellHeight) {
		CellLayoutAttrs attr = new CellLayoutAttrs();
		attr.totalWidth = (int) width;
		attr.totalHeight = (int) height;

		attr.cellCountX = cx;
		attr.cellCountY = cy;
		
		if (attr.cellCountX*cellWidth > width) {
			cellWidth = width/attr.cellCountX;
		}
		if (attr.cellCountY*cellHeight > height) {
			cellHeight = height/attr.cellCountY;
		}

		float wgap = (width - attr.cellCountX * cellWidth) / (attr.cellCountX + (screenMargin * 2) - 1);
		float hgap = (height - attr.cellCountY * cellHeight) / (attr.cellCountY + (screenMargin * 2) - 1);

		attr.paddingLeft = attr.paddingRight = (int) (wgap * screenMargin);
		attr.paddingTop = attr.paddingBottom = (int) (hgap * screenMargin);

		attr.gapX = (int) wgap;
		attr.gapY = (int) hgap;

		return attr;
	}

	/**
	 * Returns the top-left corner of the cell, without the half-gap shift that getCellPositionX
	 * applies, and adds the top offset to Y. Indices up to and including countX/countY pass the
	 * check; indices outside that range return {0, 0}.
	 */
	public static int[] getCellScreenPosition(Context context, int cellX, int cellY) {
		int[] coordinate = new int[2];
		if (cellX < 0 || cellX > countX || cellY < 0 || cellY > countY) {
			return coordinate;
		}

		coordinate[0] = getOffsetX() + (getWorkspaceCellWidth() + gapX) * cellX;
		coordinate[1] = getOffsetY() + (getWorkspaceCellHeight() + gapY) * cellY + LauncherConfig.getTopOffset(context);
		return coordinate;
	}
	
	/**
	 * Compares the number of children with countX * countY, so a child spanning several cells
	 * still counts once.
	 */
	public static boolean isCellLayoutFull(CellLayout cl){
		int totalCell = cl.getCountX() * cl.getCountY();
		return cl.getCellContainer().getChildrenCount() >= totalCell ;
	}
}
