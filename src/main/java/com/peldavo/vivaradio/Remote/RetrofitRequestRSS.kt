/*
 * Service type that RetrofitSingletonRSS passes to Retrofit's create to build its proxy.
 */
package com.peldavo.vivaradio.Remote

interface RetrofitRequestRSS
