package com.talnero.full_live.voice.model.impl.base;

/**
 * A user the host took off a seat; the voice room keeps the recent ones.
 */
public class KickOutUser {
}
