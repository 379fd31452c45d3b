/*
 * Three outcomes of an offer check, which checkOfferValidity maps from HTTP status codes.
 */
package au.com.cytezo.flatmates.domain.billing

enum class OfferValidityResult { Valid, Expired, Error }
