package responses

/** The app server's answer: code 0 is success (the verification server also answers 1001 retry, 1002 refused). */
class ApiResponse<T>(val code: Int)
