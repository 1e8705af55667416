package com.milarix.launcherframework.utils;

import java.io.Serializable;

/**
 * Integer rectangle stored as origin plus size, not as right and bottom edges. Nothing keeps width
 * or height non-negative.
 */
public class Rect2 implements Serializable{

	/**
	 * world bounds x integer coordinate
	 */
	public int left;
	/**
	 * world bounds y integer coordinate
	 */
	public int top;
	/**
	 * world bounds width integer coordinate
	 */
	public int width;
	/**
	 * world bounds height integer coordinate
	 */
	public int height;

	/**
	 * Constructor of Rect2, instantiated worldBounds with zero value
	 */
	public Rect2() {
		left = top = width = height = 0;
	}

	/**
	 * Constructor of Rect2, instantiated worldBounds with rect
	 * 
	 * @param pRect2
	 *            the rect to be clone
	 */
	public Rect2(Rect2 pRect2) {
		// Copies the values, so later changes to pRect2 don't affect this instance. pRect2 must
		// not be null.
		left = pRect2.left;
		top = pRect2.top;
		width = pRect2.width;
		height = pRect2.height;
	}

	/**
	 * Constructor of Rect2, instantiated worldBounds with x, y, width and
	 * height
	 * 
	 * @param x
	 *            input
	 * @param y
	 *            input
	 * @param width
	 *            input
	 * @param height
	 *            input
	 */
	public Rect2(int x, int y, int width, int height) {
		left = x;
		top = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * setLeft
	 * 
	 * @param x
	 *            input
	 */
	public void setLeft(int x) {
		left = x;
	}

	/**
	 * getTop
	 * 
	 * @return top
	 */
	public int getTop() {
		return top;
	}

	/**
	 * setTop
	 * 
	 * @param y
	 *            input
	 */
	public void setTop(int y) {
		top = y;
	}

	/**
	 * getWidth
	 * 
	 * @return width
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * getHeight
	 * 
	 * @return height
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * toString
	 * 
	 * @return a join char sequence of left,top,width,height with ","
	 */
	@Override
	public String toString() {
		// For example, Rect2(10, 20, 300, 40) prints "10,20,300,40".
		return left + "," + top + "," + width + "," + height;
	}
}
