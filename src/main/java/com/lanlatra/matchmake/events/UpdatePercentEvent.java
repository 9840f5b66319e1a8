/*
 * Carries a progress tip as ready-made text rather than a number.
 */
package com.lanlatra.matchmake.events;

public class UpdatePercentEvent {

    public String percentTip;

    public UpdatePercentEvent(String percentTip) {
        this.percentTip = percentTip;
    }
}
