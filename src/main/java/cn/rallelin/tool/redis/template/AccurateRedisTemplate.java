/*
 * Builds a Redis template that uses its own serializers instead of the library defaults for keys,
 * values, hash keys and hash values. The constructor only stores the connection factory, and the
 * post-construct step hands it to the template and then finishes the template's setup.
 */
package cn.rallelin.tool.redis.template;

import cn.rallelin.tool.redis.template.serializer.KeySerializer;
import cn.rallelin.tool.redis.template.serializer.ValueSerializer;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.stereotype.Component;

@Lazy
@Component
public class AccurateRedisTemplate<K, V> extends RedisTemplate<K, V> {
    private final static Logger log = LoggerFactory.getLogger(AccurateRedisTemplate.class);

    RedisConnectionFactory factory;

    AccurateRedisTemplate(RedisConnectionFactory factory) {
        this.factory = factory;
    }

    @PostConstruct
    void init() {
        RedisSerializer<K> keySerializer = new KeySerializer<>();
        RedisSerializer<V> valueSerializer = new ValueSerializer<>();

        setConnectionFactory(factory);
        // Turned off so no serializer left unset is filled with the library's default one.
        setEnableDefaultSerializer(false);
        setKeySerializer(keySerializer);
        setValueSerializer(valueSerializer);
        setHashKeySerializer(keySerializer);
        setHashValueSerializer(valueSerializer);
        // Runs after every setter, so the template is checked and marked ready with these
        // serializers in place.
        afterPropertiesSet();
    }
}
