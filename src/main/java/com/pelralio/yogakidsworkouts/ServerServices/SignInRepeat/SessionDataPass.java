/*
 * Declares three receivers, one for each parsed model list type (`DataRepeat`, `CookieRepeat`,
 * `SessionRepeat`), so an implementer can take each list on its own.
 */
package com.pelralio.yogakidsworkouts.ServerServices.SignInRepeat;

import com.pelralio.yogakidsworkouts.ServerServices.Models.CookieRepeat;
import com.pelralio.yogakidsworkouts.ServerServices.Models.DataRepeat;
import com.pelralio.yogakidsworkouts.ServerServices.Models.SessionRepeat;

import java.util.List;

/**
 * Passes the parsed data, cookie and session lists.
 */

public interface SessionDataPass {
    void holdData(List<DataRepeat> argument);
    void holdCookie(List<CookieRepeat> argument);
    void holdSession(List<SessionRepeat> argument);
}
