/*
 * Event object that carries an updated android Location to bus subscribers.
 */
package cn.briletia.gumpert.locaiton.event

import android.location.Location

import com.jeremyliao.liveeventbus.core.LiveEvent

class LocationChangedEvent(val location: Location) : LiveEvent
