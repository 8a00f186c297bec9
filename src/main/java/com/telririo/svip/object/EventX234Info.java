/*
 * Immutable holder for event data: a flag saying whether the event is on, plus four room values
 * and four num values. Every getter returns its value exactly as passed in.
 */
package com.telririo.svip.object;

public class EventX234Info {
    private boolean isEvent;
    private int room1;
    private int room2;
    private int room3;
    private int room4;

    private int num1;
    private int num2;
    private int num3;
    private int num4;

    /**
     * Arguments are stored in order, rooms then nums, without any checks.
     */
    public EventX234Info(boolean isEvent, int room1, int room2, int room3, int room4, int num1, int num2, int num3, int num4) {
        this.isEvent = isEvent;
        this.room1 = room1;
        this.room2 = room2;
        this.room3 = room3;
        this.room4 = room4;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
    }

    public boolean isEvent() {
        return isEvent;
    }

    public int getRoom1() {
        return room1;
    }

    public int getRoom2() {
        return room2;
    }

    public int getRoom3() {
        return room3;
    }

    public int getRoom4() {
        return room4;
    }

    /**
     * Returns the largest of the four room values; for example, rooms 3, 7, 2, 5 give 7.
     */
    public int getMax() {
        return Math.max(Math.max(room1, room2), Math.max(room3,room4));
    }

    public int getNum1() {
        return num1;
    }

    public int getNum2() {
        return num2;
    }

    public int getNum3() {
        return num3;
    }

    public int getNum4() {
        return num4;
    }
}
