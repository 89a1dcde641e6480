// Stand-in for the Daum AdAm SDK: why an ad failed.
package net.daum.adam.publisher.impl;

public enum AdError {
	NETWORK_ERROR
}
