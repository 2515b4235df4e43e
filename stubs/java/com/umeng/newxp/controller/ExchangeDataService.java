package com.umeng.newxp.controller;

/**
 * Stand-in for the data source of Umeng's promotion SDK, an ad service that is not rebuilt here.
 */
public class ExchangeDataService {
}
