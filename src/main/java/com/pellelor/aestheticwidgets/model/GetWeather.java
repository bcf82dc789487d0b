package com.pellelor.aestheticwidgets.model;

/**
 * Has no members at all; it carries only its type.
 */
public class GetWeather {
}
