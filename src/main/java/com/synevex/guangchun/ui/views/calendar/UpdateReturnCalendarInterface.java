/*
 * Contract for redrawing a calendar for a given year and month and for selecting a day in it.
 */
package com.synevex.guangchun.ui.views.calendar;

public interface UpdateReturnCalendarInterface {
	
	void updateCalendar(int year, int month);
	
	boolean selectDay(int year, int month, int startDay, boolean force);

}
