/*
 * Immutable pair of a text and a MessageType, built once and read through getters.
 */
package com.me.Roll.Game;

/**
 * A message a dialog hands back to the game, with its type.
 */
public class GenericMessage {

	public static enum MessageType {
		CANCELLED, ERROR, GENERAL, HIDDEN_FROM_DRAGON;
	}

	private String message;
	private MessageType messageType;

	public GenericMessage(String message, MessageType messageType) {
		// Rejecting null here means getMessage and getMessageType never return null.
		if (message == null || messageType == null)
			throw new IllegalArgumentException("A message needs a text and a type");
		this.message = message;
		this.messageType = messageType;
	}

	public String getMessage() {
		return message;
	}

	public MessageType getMessageType() {
		return messageType;
	}
}
