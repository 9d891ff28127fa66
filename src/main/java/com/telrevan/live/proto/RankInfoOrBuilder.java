/*
 * Read-only view shared by RankInfo and its Builder, so callers can read rank type, rank and top1
 * from either one.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

public interface RankInfoOrBuilder extends MessageOrBuilder {
        
            int getRankTypeValue();
        
            RankType getRankType();
        
            int getRank();
        
            boolean hasTop1();
        
            User getTop1();
        
            UserOrBuilder getTop1OrBuilder();
    }
