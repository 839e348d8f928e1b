package com.application.cashflix.usages;

/**
 * Marker shared by the view models; it holds no members.
 */
public interface Constants {
}
