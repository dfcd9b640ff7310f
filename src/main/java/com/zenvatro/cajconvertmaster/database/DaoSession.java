/*
 * Session that holds the one DAO for ConvertHistoryBean. The constructor clones that DAO's config
 * from the supplied map and gives the clone its own identity scope of the requested type. It then
 * registers the DAO so that generic session calls on ConvertHistoryBean reach it.
 */
package com.zenvatro.cajconvertmaster.database;

import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig convertHistoryBeanDaoConfig;

    private final ConvertHistoryBeanDao convertHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope apart from the shared config. The map must
        // hold an entry for ConvertHistoryBeanDao.
        convertHistoryBeanDaoConfig = daoConfigMap.get(ConvertHistoryBeanDao.class).clone();
        convertHistoryBeanDaoConfig.initIdentityScope(type);

        convertHistoryBeanDao = new ConvertHistoryBeanDao(convertHistoryBeanDaoConfig, this);

        registerDao(ConvertHistoryBean.class, convertHistoryBeanDao);
    }
    
    public void clear() {
        // Empties the cached entities, so later loads read from the database again.
        convertHistoryBeanDaoConfig.clearIdentityScope();
    }

    public ConvertHistoryBeanDao getConvertHistoryBeanDao() {
        return convertHistoryBeanDao;
    }

}
