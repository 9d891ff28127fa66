package com.talnero.entity;

/**
 * A navigation entry, as a NaviProvider supplies it with its type.
 */
public class NaviEntity {
}
