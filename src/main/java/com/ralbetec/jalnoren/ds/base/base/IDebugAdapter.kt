package com.ralbetec.jalnoren.ds.base.base

/**
 * Marker of every item the debug system lists (pages, windows, widgets, controllers, dialogs, ads);
 * the adapter picks each item's view type from its class.
 */
interface IDebugAdapter
